/*
 * Converts between integers and Roman numerals. The constants are listed in descending value
 * order, subtractive pairs included, so values() gives the greedy order that toRoman needs.
 */
package pl.lorlaro.tools;

public enum NumberConverter {
    M(1000),
    CM(900), 
    D(500),
    CD(400),
    C(100), 
    XC(90), 
    L(50), 
    XL(40), 
    X(10),
    IX(9),
    V(5),
    IV(4),
    I(1);
	
	private int number;
	
	private NumberConverter(int number){
		this.number = number;
		
	}
	
	public int getNumber(){
		return number;
	}

    /**
     * Greedy walk, for example 1994: M leaves 994, CM leaves 94, XC leaves 4, IV leaves 0, giving
     * "MCMXCIV". Zero or negative input gives an empty string.
     */
    public static String toRoman(int arabic) {
    	int arabicInt = arabic;
        String result = "";
        for (int i = 0; i < values().length; i++) {
            int termCount = arabicInt / values()[i].getNumber();
            for (int j = 0; j < termCount; j++) {
                result += values()[i].toString();
            }
            arabicInt %= values()[i].getNumber();
        }
        return result;
    }

    public static int toArabic(String roman) {
        int i = 0;
        int arabic = 0;
        int number1 = 0;
        int number2 = 0;

        while (i < roman.length()) {
            char letter = roman.charAt(i);
            number1 = NumberConverter.valueOf(String.valueOf(letter)).getNumber();
            i++;
            if (i == roman.length()) {
                arabic += number1;
            } else {
                number2 = NumberConverter.valueOf(String.valueOf(roman.charAt(i))).getNumber();
                if (number2 > number1) {
                    arabic += (number2 - number1);
                    i++;
                } else {
                    arabic += number1;
                }
            }
        }
        return arabic;
    }
}
