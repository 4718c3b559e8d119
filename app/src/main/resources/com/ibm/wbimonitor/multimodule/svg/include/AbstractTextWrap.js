// Breaks a text into the lines that fit a width; measure gives the width of a string.
var AbstractTextWrap = {
	lines : function(text, width, measure) {
		var words = text.split(/\s+/), lines = [], line = "";
		for (var i = 0; i < words.length; i++) {
			if (words[i] == "") {
				continue;
			}
			var candidate = line == "" ? words[i] : line + " " + words[i];
			if (line != "" && measure(candidate) > width) {
				lines.push(line);
				line = words[i];
			} else {
				line = candidate;
			}
		}
		if (line != "") {
			lines.push(line);
		}
		return lines;
	}
};
