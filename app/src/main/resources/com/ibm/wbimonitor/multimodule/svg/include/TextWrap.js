// Replaces each text-wrap element of the diagram by an SVG text whose lines fit its region:
// aligned as the element asks, and cut to the lines its height holds.
var TextWrap = {
	_init : function() {
		var areas = document.getElementsByTagNameNS(SVG.TEXT_WRAP_NS, "text-wrap");
		for (var i = areas.length - 1; i >= 0; i--) {
			TextWrap.wrap(areas[i]);
		}
	},
	wrap : function(area) {
		var doc = area.ownerDocument;
		var x = parseFloat(area.getAttribute("x")), y = parseFloat(area.getAttribute("y"));
		var width = parseFloat(area.getAttribute("width")), height = parseFloat(area.getAttribute("height"));
		var fontSize = parseFloat(area.getAttribute("font-size") || "12");
		var interval = area.getAttribute("line-interval") || "1.1em";
		var lineHeight = parseFloat(interval) * (interval.indexOf("em") > 0 ? fontSize : 1);
		var hAlign = area.getAttribute("horizontal-align") || "left";
		var vAlign = area.getAttribute("vertical-align") || "top";
		var text = SVG.create(doc, "text", {
			"font-size" : area.getAttribute("font-size") || "12px",
			"style" : area.getAttribute("style") || "",
			"text-anchor" : hAlign == "center" ? "middle" : hAlign == "right" ? "end" : "start"
		});
		area.parentNode.insertBefore(text, area);
		var lines = AbstractTextWrap.lines(area.textContent, width, function(s) {
			text.textContent = s;
			return text.getComputedTextLength();
		});
		text.textContent = "";
		lines = lines.slice(0, Math.max(1, Math.floor(height / lineHeight)));
		var left = hAlign == "center" ? x + width / 2 : hAlign == "right" ? x + width : x;
		var free = height - lines.length * lineHeight;
		var top = y + (vAlign == "center" ? free / 2 : vAlign == "bottom" ? free : 0);
		for (var i = 0; i < lines.length; i++) {
			var span = SVG.create(doc, "tspan", { "x" : left, "y" : top + fontSize + i * lineHeight });
			span.textContent = lines[i];
			text.appendChild(span);
		}
		area.parentNode.removeChild(area);
	}
};
