package android_serialport_api;

public class ByteTrans {
	/**
	 * byte[]数组变换
	 * 
	 * @param src
	 * @return
	 */
	public static byte[] bytesTranst(byte[] src) {
		// Reverses into a new array: i is raised before it is used, so src[0] lands at
		// des[length-1]; {1,2,3} gives {3,2,1}.
		byte[] des = new byte[src.length];
		for (int i = 0; i < src.length;) {
			des[src.length - (++i)] = src[i - 1];
		}
		return des;
	}

	public static String bytes2HexString(byte[] b, int size) {
		String ret = "";
		// Reads only the first size bytes, each as two uppercase hex digits, so {0x0A} with size 1
		// gives "0A".
		for (int i = 0; i < size; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += hex.toUpperCase();
		}
		return ret;
	}

	public static String getStr(String arg) {
		String returnValue = new String();
		int bitCount = arg.length();
		if (bitCount % 2 == 0) {
			// Keeps the characters at odd indexes, so "a1b2" gives "12"; a trailing character at
			// an even index is never taken.
			for (int k = 1; k <= bitCount - 1; k += 2) {
				returnValue += arg.charAt(k);
			}
		} else {
			for (int k = 1; k <= bitCount - 2; k += 2) {
				returnValue += arg.charAt(k);
			}
		}
		return returnValue;
	}

	/**
	 *
	 * convert hex pairs to characters
	 */
	public static String convertHexToString(String hex) {

		StringBuilder sb = new StringBuilder();

		// 49204c6f7665204a617661 split into two characters 49, 20, 4c...
		for (int i = 0; i < hex.length() - 1; i += 2) {

			// grab the hex in pairs
			String output = hex.substring(i, (i + 2));
			// convert hex to decimal
			int decimal = Integer.parseInt(output, 16);
			// convert the decimal to character
			sb.append((char) decimal);
		}

		return sb.toString();
	}

	public static String bytesTranst(String s) {
		StringBuffer des = new StringBuffer();
		int maxLoop = s.length();
		while (maxLoop > 0) {
			// Walks back two characters at a time, reversing hex pairs: "0A0B" gives "0B0A"; an
			// odd length makes substring throw at the front.
			des.append(s.substring(maxLoop - 2, maxLoop));
			maxLoop -= 2;
		}
		return des.toString();
	}

	/**
	 * b[]转hex字符串
	 * 
	 * @param bytes
	 * @return
	 */
	public static String byte2hexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);

		for (byte b : bytes) {
			int i = b & 255;

			if (i < 16) {
				sb.append("0");
			}

			sb.append(Long.toString((long) i, 16));
		}

		return sb.toString().toLowerCase();
	}

	/**
	 * byte[]数组转换为String
	 * 
	 * @param bytes
	 *            byte数组
	 * @return String
	 */
	public static String asciiToString(byte[] bytes) {
		StringBuffer sbu = new StringBuffer();
		for (byte aByte : bytes) {
			sbu.append((char) aByte);
		}
		return sbu.toString();
	}

	/**
	 * 数制转换的函数
	 * 
	 * @param source
	 *            原始数值
	 * @param s
	 *            原始数值的进制
	 * @param d
	 *            目标进制
	 * @return
	 */
	public static String transRadix(String source, int s, int d) {
		int i, len;
		char ch;
		double results;
		char bb[] = new char[source.length()];
		char aa[] = source.toCharArray(); // 将字符串转化为字符数组
		len = aa.length;
		results = 0;
		// 将字符串表示的原始数转化为double型
		for (i = len - 1; i >= 0; i--) {
			// Builds the value in a double from each digit times s raised to its place: "FF" with
			// s=16 gives 15*16+15 = 255.
			results = results + toDouble(aa[i]) * Math.pow(s, len - i - 1);
		}

		char[] cc = new char[100];
		int t = 0;
		for (;;) {
			// Emits digits least significant first by remainder and plain division: 255 to base 10
			// gives '5', then '5' from 25.5, then '2' from 2.55, stops at 0.255 and is reversed to
			// "255".
			ch = toChar((int) (results % d));
			cc[t++] = ch;
			results = results / d;
			if (results < 1) {
				break;
			}
		}

		String returnString = String.valueOf(cc, 0, t);
		returnString.trim();
		return new StringBuilder(returnString).reverse().toString();
	}

	public static byte[] changeBytes(byte[] bytes) {
		byte[] i = { bytes[2], bytes[1], bytes[0] };
		return i;
	}

	private static char toChar(int c) {
		return (char) ((c >= 0 && c <= 9) ? c + 48 : c - 10 + 65);
	}

	private static double toDouble(char c) {
		return (double) ((c >= '0' && c <= '9') ? c - 48 : (c >= 'a' && c <= 'z') ? c - 97 + 10 : c - 65 + 10);
	}
}
