// Namespaces and element creation shared by the milestone diagram scripts.
var SVG = {
	NS : "http://www.w3.org/2000/svg",
	TEXT_WRAP_NS : "http://www.lombardi.com/bpd/svg/",
	create : function(doc, name, attributes) {
		var element = doc.createElementNS(SVG.NS, name);
		for (var key in attributes) {
			element.setAttribute(key, attributes[key]);
		}
		return element;
	}
};
