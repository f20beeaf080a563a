package pl.lorlaro.tools;

/**
 * Klasa narzędziowa do sprawdzania poprawności numerów PESEL, REGON i NIP.
 */
public final class BusinessUtils {

	/**
	 * Both parts are runs of letters, digits, '_' and '-', joined by single dots; neither may end
	 * in a dot.
	 */
	public static final String EMAIL_REG_EX = "^(([a-zA-Z0-9_-])+(\\.)?)+[a-zA-Z0-9_-]@(([a-zA-Z0-9_-])+(\\.)?)+[a-zA-Z0-9_-]$";

	public static final String PHONE_NO_REG_EX = "^(( ?\\+?\\d+((( *)|(\\-+))\\d+)* ?)*|"
		+ "(\\( ?\\+?\\d+((( *)|(\\-+))\\d+)* ?\\) *)*"
		+ ")(\\d+\\-?)+\\d$";

	public static final String URL_REG_EX = "^((ht|f)tp(s?)\\:\\/\\/|~/|/)?([\\w]+:\\w+@)?([a-zA-Z]{1}([\\w\\-]+\\.)+([\\w]{2,5}))(:[\\d]{1,5})?((/?\\w+/)+|/?)(\\w+\\.[\\w]{3,4})?((\\?\\w+=\\w+)?(&\\w+=\\w+)*)?";

	private static final int PESEL_LENGTH = 11;
	private static final int NIP_LENGTH = 13;
	private static final int NIP_DIGIT_COUNT = 10;
	private static final int[] REGON_LENGTHS = {7, 9, 14};
	private static final Integer[] PESEL_ARRAY_BALANCES = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};
	private static final Integer[][] REGON_ARRAYS_BALANCES = {{2, 3, 4, 5, 6, 7},
			{8, 9, 2, 3, 4, 5, 6, 7}, {2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8}};

	private static final Integer[] NIP_ARRAY_BALANCE = {6, 5, 7, 2, 3, 4, 5, 6, 7};

	private static final int DIGIT_BASE = 10;
	private static final int REGON_DIGIT_BASE = 11;

	private BusinessUtils() {

	}

	public static boolean checkPesel(final String pesel) {
		// Null and empty return false before checkNumberChain, which would throw on null.
		if (pesel != null && pesel.length() != 0) {
			if (checkNumberChain(pesel, PESEL_LENGTH)) {
				int sum = 0;
				for (int i = 0; i < PESEL_LENGTH - 1; i++) {
					int nextInt = pesel.charAt(i) - '0';
					// Weights 1,3,7,9 repeat over the first ten digits; the eleventh is the
					// control digit.
					sum += nextInt * PESEL_ARRAY_BALANCES[i];
				}
				sum %= DIGIT_BASE;
				// The outer modulo turns a remainder of 0 into key 0, not 10. Example: sum 123
				// gives 3, key 7.
				int key = (DIGIT_BASE - sum) % DIGIT_BASE;

				char controlDigit = pesel.charAt(PESEL_LENGTH - 1);
				int controlInt = controlDigit - '0';
				return key == controlInt;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Requires exactly len characters, each an ASCII digit; a null table throws.
	 */
	public static boolean checkNumberChain(final String table, final int len) {

		if (table.length() != len) {
			return false;
		}

		for (int i = 0; i < len; i++) {
			char c = table.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}

		return true;
	}

	private static int checkSum(final String number, final Integer[] balance) {
		int sum = 0;
		for (int i = 0; i < balance.length; i++) {
			sum += (Integer.parseInt(Character.toString(number.charAt(i))) * balance[i]);
		}
		// The weighted sum is taken mod 11, so the result runs from 0 to 10. Example: sum 65
		// gives 10.
		return (sum % REGON_DIGIT_BASE);

	}

	/**
	 * The 7, 9 and 14 digit forms use their own weights; the control digit is the one right after
	 * the weighted ones, which is the last. A checksum of 10 stands for control digit 0.
	 */
	public static boolean checkRegon(final String regon) {

		if (regon != null && regon.length() != 0) {

			if (checkNumberChain(regon, REGON_LENGTHS[0])) {
				if (checkSum(regon, REGON_ARRAYS_BALANCES[0]) % DIGIT_BASE == Integer.parseInt(Character
						.toString(regon.charAt(REGON_ARRAYS_BALANCES[0].length)))) {
					return true;
				} else {
					return false;
				}

			} else if (checkNumberChain(regon, REGON_LENGTHS[1])) {
				if (checkSum(regon, REGON_ARRAYS_BALANCES[1]) % DIGIT_BASE == Integer.parseInt(Character
						.toString(regon.charAt(REGON_ARRAYS_BALANCES[1].length)))) {
					return true;
				} else {
					return false;
				}

			} else if (checkNumberChain(regon, REGON_LENGTHS[2])) {
				if (checkSum(regon, REGON_ARRAYS_BALANCES[2]) % DIGIT_BASE == Integer.parseInt(Character
						.toString(regon.charAt(REGON_ARRAYS_BALANCES[2].length)))) {
					return true;

				} else {

					return false;
				}

			} else {

				return false;
			}
		} else {
			return false;
		}
	}

	public static boolean checkNip(final String nip) {
		if (nip != null && nip.length() != 0) {
			// Thirteen characters means ten digits plus exactly three dashes, placed anywhere.
			if (nip.length() == NIP_LENGTH) {

				String reassembledNip = "";
				for (int i = 0; i < NIP_LENGTH; i++) {
					char c = nip.charAt(i);
					if (c < '0' || c > '9') {
						// Only '-' chain is accepted
						if (c == '-') {
							continue;
						} else {

							return false;
						}
					}
					if (c != '-') {
						reassembledNip += c;
					}
				}

				if (!reassembledNip.equals("") && reassembledNip.length() == NIP_DIGIT_COUNT) {
					int sum = checkSum(reassembledNip, NIP_ARRAY_BALANCE);
					// The tenth digit is the control digit; the nine weights cover the digits
					// before it. A checksum of 10 matches no digit, so such a number is invalid.
					int lastDigit = Integer.parseInt(Character.toString(reassembledNip.charAt(NIP_DIGIT_COUNT - 1)));
					return sum == lastDigit;
				} else {

					return false;
				}
			} else {

				return false;
			}
		} else {

			return false;
		}

	}

}
