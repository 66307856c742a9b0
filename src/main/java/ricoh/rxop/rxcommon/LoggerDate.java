package ricoh.rxop.rxcommon;

import java.util.Date;
import java.util.StringTokenizer;

/**
 *
 * ロガーで出力する形にあった現在時刻取得用クラス。
 */
public class LoggerDate {
	/**
	 * 年。(例 ：2008)
	 */
	private String year = null;
	/**
	 * 月。(例 ：12)
	 */
	private String month = null;
	/**
	 * 日。(例 ：12)
	 */
	private String dayOfMonth = null;
	/**
	 * 曜日(例：Mon)
	 */
	private String dayOfWeek = null;
	/**
	 * 時間(時分秒。例 ：09:00:00)
	 */
	private String time = null;
	/**
	 * 時差(例 ：JST)。
	 */
	private String timeZone = null;
	/**
	 * Date型。
	 */
	private Date timestamp = null;

	/**
	 * 月の数字表記と省略形の対応表。
	 */
	private static final String[][] monthAliases;

	/**
	 * XOR で符号化された文字列を復元します。
	 */
	static {
		final String[] packed = {"\u0011\u0043\u0074\u0003\u001d\u0047\u0078\u0003\u0011\u0057\u0074\u0002\u006a\u0010\u0002\u006b\u0016\u0002\u006a\u0012\u0002\u006b\u0014\u0003\u0014\u0041\u006e\u0002\u006b\u0017\u0002\u006a\u0013\u0002\u006b\u0013", "\u0016\u0043\u0063\u0002\u006b\u0015\u0003\u001a\u0052\u0068\u0002\u006b\u001b\u0002\u006b\u0011\u0003\u001f\u0047\u0079\u0003\u0015\u004d\u006c\u0002\u006b\u0010\u0003\u001a\u0057\u007d\u0003\u0011\u0057\u0076\u0003\u0008\u0047\u006a\u0003\u0016\u0043\u0068\u0002\u006b\u001a"};
		final int[] firstLengths = {3, 3};
		final String[] decoded = new String[24];
		int count = 0;
		for (int part = 0; part < packed.length; part++) {
			final String text = packed[part];
			int pos = 0;
			int len = firstLengths[part];
			while (true) {
				final char[] chars = text.substring(pos, pos + len).toCharArray();
				for (int n = 0; n < chars.length; n++) {
					final int mask;
					switch (n % 7) {
					case 0: mask = 91; break;
					case 1: mask = 34; break;
					case 2: mask = 26; break;
					case 3: mask = 26; break;
					case 4: mask = 55; break;
					case 5: mask = 65; break;
					default: mask = 114; break;
					}
					chars[n] = (char) (chars[n] ^ mask);
				}
				decoded[count++] = new String(chars).intern();
				pos += len;
				if (pos >= text.length()) {
					break;
				}
				len = text.charAt(pos);
				pos++;
			}
		}
		monthAliases = new String[][] {
			{decoded[10], decoded[0]}, {decoded[18], decoded[1]}, {decoded[15], decoded[22]},
			{decoded[4], decoded[13]}, {decoded[8], decoded[11]}, {decoded[6], decoded[2]},
			{decoded[12], decoded[20]}, {decoded[23], decoded[19]}, {decoded[14], decoded[21]},
			{decoded[5], decoded[7]}, {decoded[9], decoded[17]}, {decoded[3], decoded[16]}
		};
	}

	 /**
	 * コンストラクタ。
	 *
	 */
	public LoggerDate(){
		timestamp = new Date();
		final StringTokenizer token = new StringTokenizer(timestamp.toString());
		int count = 0;
		while (token.hasMoreTokens()) {
			switch (count) {
			case 0:
				dayOfWeek = token.nextToken();
				break;
			case 1:
				month = normalizeMonth(token.nextToken());
				break;
			case 2:
				dayOfMonth = token.nextToken();
				break;
			case 3:
				time = token.nextToken();
				break;
			case 4:
				timeZone = token.nextToken();
				break;
			case 5:
				year = token.nextToken();
				break;
			default:
				token.nextToken();
				break;
			}
			count++;
		}
	}
	/**
	 * 月の省略形を数字化します。
	 * @param shortMonth 月の省略形
	 * @return 数字化された月
	 */
	private String normalizeMonth(String shortMonth){
		String ret = null;
		for (int i = 0; i < 12; i++) {
			if (shortMonth.equalsIgnoreCase(monthAliases[i][1])) {
				ret = monthAliases[i][0];
			}
		}
		return ret;
	}

	/**
	 * ログ出力に適した年月日の形の時間を返します。
	 * @return ログ出力に適した年月日の形を持つ現在時刻
	 */
	public String getDate(){
		return year + "" + month + "" + dayOfMonth;
	}
	/**
	 * ログ出力に適した時分秒の形の時間を返します。
	 * @return ログ出力に適した時分秒の形を持つ現在時刻
	 */
	public String getTime(){
		return time;
	}
	/**
	 * ログ出力に適した年月日と時分秒の形の時間を返します。
	 * @return ログ出力に適した年月日と時分秒の形を持つ現在時刻
	 */
	public String getDateTime(){
		return getDate() + " " + getTime();
	}

	/**
	 * 現在時刻の曜日を取得します。
	 * @return 現在時刻の曜日
	 */
	public String getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * 現在時刻の時差を取得します。
	 * @return 現在時刻の時差
	 */
	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * このオブジェクトの現在の内容を文字列に変換します。
	 * @return 日付
	 */
	@Override
	public String toString(){
		return dayOfWeek + " " + year + " " + month + " " + dayOfMonth + " " + time + " " + timeZone;
	}
}
