package pl.lorlaro.tools;

public final class JavaScriptUtils {

    /**
     * private constructor
     */
    private JavaScriptUtils() {
    }

    /**
     * Method for generate script block with java script 
     * @param content script body
     * @return string with script content wrapped in a CDATA section, ex. <script type=\"text/javascript\" name=\"java_script_block\">/* <![CDATA[ * /" + content + "/* ]]> * /</script>"
     */
    public static String scriptBlock(String content) {
        StringBuffer buffer = new StringBuffer();
        //this method generate code which is valid XHTML and can be executed by browsers 
        buffer.append("<script type=\"text/javascript\" name=\"java_script_block\">");
        // The CDATA markers sit inside JS comments so the block parses as XHTML and still runs as
        // script. content is inserted unescaped, and a "]]>" inside it ends the section early.
        buffer.append("/* <![CDATA[ */");
        buffer.append(content);
        buffer.append("/* ]]> */");
        buffer.append("</script>");
        
        return buffer.toString();
    }

    /**
     * Method for generate js function body
     * @param funcName function name
     * @param args function params. Each element of this array will we construction direcity into function definition  
     * @param body function body
     * @return string with js function body
     */
    public static String function(String funcName, String[] args,
	    String body) {
	StringBuffer buffer = new StringBuffer();
	buffer.append("function ");
	buffer.append(funcName);
	buffer.append("( ");
	// Arguments are joined with ", ". Example: function("f", {"a","b"}, "return a;") gives
	// "function f( a, b ) {\nreturn a;\n}". Null or empty args give "function f(  ) {".
	if (args != null && args.length > 0) {
	    for (int i = 0; i < args.length; i++) {
		if (i > 0)
		    buffer.append(", ");
		buffer.append(args[i]);
	    }
	}
	buffer.append(" ) {\n");
	buffer.append(body);
	buffer.append("\n}");
	return buffer.toString();
    }

    /**
     * Generate js variable definition
     * @param variableName variable name
     * @param initValue initial value of variable. It's pasted directly into variable definition. For string need additional {@code "}.
     * @return js variable definition
     */
    public static String variable(String variableName, String initValue) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("var ");
        buffer.append(variableName);
        // When Strings.isEmpty(initValue) holds, the result is just "var name", with no '=' and no
        // ';'. Example: variable("x", "5") gives "var x = 5;".
        if (! Strings.isEmpty(initValue)) {
            buffer.append(" = ");
            buffer.append(initValue);
            buffer.append(";");
        }
        
        return buffer.toString();
    }
    
    /**
     * method for generate js if-statement
     * @param condition if-statement condition. Will be inserted between {@code if (} and {@code ) }.
     * @param statementBody if-statement body
     * @return js if-statement
     */
    public static String ifDefinition (String condition, String statementBody) {
        StringBuffer buffer = new StringBuffer();
        // condition and statementBody are inserted verbatim, and no spaces are added inside the
        // braces.
        buffer.append("if ( ");
        buffer.append(condition);
        buffer.append(" ) {");
        buffer.append(statementBody);
        buffer.append("}");
        
        return buffer.toString();
    }

    /**
     * Generate definition of table (one-dimensional) variable. Result string will have form: {@code var variableName = [ elem1, elem2, ..., elem ];}
     * Elements are wrapped with {@code strAroundElements}
     * @param variableName name of table variable
     * @param elements elements of table
     * @param strAroundElements string around each element. If element is string force need wrap element with '"' characters.
     * @return variable definition
     */
    public static String tabVariable (String variableName, String[] elements, String strAroundElements) {
	
	return variable(variableName, tabVariableValues(elements, strAroundElements));
    }

    /**
     * Generate js table variable values. Result string will have form: {@code [ elem1 , elem2, ..., elem ]}
     * Each element is wrapped with {@code strAroundElements}. 
     * 
     * @param elements elements of table
     * @param strAroundElements string around each element. If element is string force need wrap element with '"' characters.
     * @return string with js table
     */
    public static String tabVariableValues(String[] elements, String strAroundElements) {
        
        StringBuffer buffer = new StringBuffer();
        String str = "";
        // The same string wraps both sides of every element.
        if (! Strings.isEmpty(strAroundElements)) {
            str = strAroundElements;
        }
        // Null or empty elements give "", which tabVariable then passes to variable as initValue.
        // Example: {"a","b"} with "\"" gives [ "a", "b" ]. A null element prints as null.
        if (elements != null && elements.length > 0) {
            buffer.append("[ ");
            for (int i = 0; i < elements.length; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }

                buffer.append(String.format("%s%s%s", str, elements[i], str));
            }
            buffer.append(" ]");
        }
        
        return buffer.toString();
    }
}
