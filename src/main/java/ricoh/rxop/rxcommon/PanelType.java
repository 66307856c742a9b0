package ricoh.rxop.rxcommon;

import java.util.HashMap;
import java.util.Map;

/**
 * パネルタイプを表現するクラス。
 */
public class PanelType {

	/**
	 * パネルタイプの名前(String)とオブジェクト（PanelType）を対応させるためのコレクション
	 */
	private static Map panelsByName;

	/**
	 * パネルタイプ LCD2
	 */
	public static final PanelType LCD_2;
	/**
	 * パネルタイプ LCD4
	 */
	public static final PanelType LCD_4;
	/**
	 * パネルタイプ HVGA
	 */
	public static final PanelType HVGA;
	/**
	 * パネルタイプ WVGA
	 */
	public static final PanelType WVGA;
	/**
	 * パネルタイプ UWVGA
	 */
	public static final PanelType UWVGA;
	/**
	 * パネルタイプ SVGA
	 */
	public static final PanelType SVGA;
	/**
	 * パネルタイプ WSVGA
	 */
	public static final PanelType WSVGA;
	/**
	 * パネルタイプ UNKNOWN
	 */
	public static final PanelType PANEL_UNKNOWN;

	/**
	 * XOR で符号化された文字列を復元し、パネルタイプを登録します。
	 */
	static {
		final String[] packed = {"\u005f\u007d\u0062\u000f\u0049\u0078\u0057\u0041\u0077\u0062\u0005\u0052\u0069\u0004\u0047\u006a\u006b\u000b\u0005\u0058\u006f\u007a\r\u0044\u0005\u0043\u007f\u0068\u0015\u0031\u0005\u0043\u007f\u0068\u0015\u0037\u0007\u005a\u0072\u0067\u0004\u004a\u0070\u004c\u0004\u0058\u006a\u006b\u000b", "\u005a\u006b\u007a\r\u0044\u0004\u0058\u006a\u006b\u000b\u0004\u0043\u007f\u0068\u0078\u0005\u005a\u006b\u007a\r\u0044\u0004\\\u006a\u006b\u000b\u0004\u0047\u006a\u006b\u000b\u0005\u0058\u006f\u007a\r\u0044\u0004\u0043\u007f\u0068\u007e\u0004\\\u006a\u006b\u000b"};
		final int[] firstLengths = {13, 5};
		final String[] decoded = new String[16];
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
					case 0: mask = 15; break;
					case 1: mask = 60; break;
					case 2: mask = 44; break;
					case 3: mask = 74; break;
					case 4: mask = 5; break;
					case 5: mask = 39; break;
					default: mask = 2; break;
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
		panelsByName = new HashMap();
		LCD_2 = new PanelType(decoded[4]);
		LCD_4 = new PanelType(decoded[3]);
		HVGA = new PanelType(decoded[12]);
		WVGA = new PanelType(decoded[6]);
		UWVGA = new PanelType(decoded[7]);
		SVGA = new PanelType(decoded[11]);
		WSVGA = new PanelType(decoded[13]);
		PANEL_UNKNOWN = new PanelType(decoded[0]);
		panelsByName.put(decoded[9], LCD_2);
		panelsByName.put(decoded[14], LCD_4);
		panelsByName.put(decoded[1], HVGA);
		panelsByName.put(decoded[8], WVGA);
		panelsByName.put(decoded[10], UWVGA);
		panelsByName.put(decoded[15], SVGA);
		panelsByName.put(decoded[2], WSVGA);
		panelsByName.put(decoded[5], PANEL_UNKNOWN);
	}

	/**
	 * パネルタイプの文字列表現
	 */
	private final String name;
	/**
	 * コンストラクタ
	 * @param name パネルタイプの文字列表現
	 */
	private PanelType(String name) {
		this.name = name;
	}

	/**
	 * 入力されたパネルタイプ名を元に、対応するパネルタイプを返します。
	 * @param panelName 取得したいパネルタイプ名
	 * @return パネルタイプ名に対応するパネルタイプオブジェクト
	 */
	public static PanelType getPanelType(String panelName){
		PanelType ret;
		if (panelName == null){
			ret = PANEL_UNKNOWN;
		} else {
			panelName = panelName.trim();
			if("".equals(panelName)){
				ret = PANEL_UNKNOWN;
			} else {
				ret = (PanelType)panelsByName.get(panelName);
				if(ret == null){
					ret = new PanelType(panelName);
					panelsByName.put(panelName, ret);
				}
			}
		}
		return ret;
	}

	/**
	 * この PanelType オブジェクトの文字列表現を返します。
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return name;
	}
}
