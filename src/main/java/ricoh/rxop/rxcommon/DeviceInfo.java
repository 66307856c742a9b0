package ricoh.rxop.rxcommon;

/**
 * デバイス情報。
 */
public class DeviceInfo {

	public static boolean enabled;

	/**
	 * 機器ID。
	 */
	private final int deviceId;

	/**
	 * 16進コード
	 */
	private final String hexCode;

	/**
	 * 該当デバイスの外部表記機種名。
	 */
	private final String namesExp;

	/**
	 * 該当デバイスのドメイン表記機種名。
	 */
	private final String namesDom;

	/**
	 * 該当デバイスに対応するSDK/J のバージョン。
	 */
	private final SdkjVer sdkjVer;

	/**
	 * 該当デバイスのデバイスタイプ。
	 */
	private final DevType devType;

	/**
	 * 該当デバイスのアーキテクチャ。
	 */
	private final DevArch arch;

	/**
	 * 該当デバイスの開発プロジェクト名。
	 */
	private final String develName;

	/**
	 * 印刷スピード
	 */
	private final String printSpeed;

	/**
	 * パネルタイプ
	 */
	private final PanelType panelType;

	/**
	 * モジュールID
	 */
	private final String moduleId;

	/**
	 * 符号化された文字列の復元結果。
	 */
	private static final String[] TEXTS;

	/**
	 * XOR で符号化された文字列を復元します。
	 */
	static {
		final String packed = "\u0038\u0005\u0001\u003f\u0002\u002e\u0005";
		final String[] decoded = new String[3];
		int count = 0;
		int pos = 0;
		int len = 2;
		while (true) {
			final char[] chars = packed.substring(pos, pos + len).toCharArray();
			for (int n = 0; n < chars.length; n++) {
				final int mask;
				switch (n % 7) {
				case 0: mask = 2; break;
				case 1: mask = 37; break;
				case 2: mask = 117; break;
				case 3: mask = 89; break;
				case 4: mask = 101; break;
				case 5: mask = 69; break;
				default: mask = 67; break;
				}
				chars[n] = (char) (chars[n] ^ mask);
			}
			decoded[count++] = new String(chars).intern();
			pos += len;
			if (pos >= packed.length()) {
				break;
			}
			len = packed.charAt(pos);
			pos++;
		}
		TEXTS = decoded;
	}

	/**
	 * deviceId プロパティを取得します。
	 *
	 * @return deviceId プロパティ
	 */
	public int getID() {
		return deviceId;
	}

	/**
	 * hexCode プロパティを取得します。
	 *
	 * @return hexCode プロパティ
	 */
	public String getHexCode() {
		return hexCode;
	}

	/**
	 * namesExp プロパティを取得します。
	 *
	 * @return namesExp プロパティ
	 */
	public String getNamesEXP() {
		return namesExp;
	}

	/**
	 * namesDom プロパティを取得します。
	 *
	 * @return namesDom プロパティ
	 */
	public String getNamesDOM() {
		return namesDom;
	}

	/**
	 * sdkjVer プロパティを取得します。
	 *
	 * @return sdkjVer プロパティ
	 */
	public SdkjVer getSdkjVer() {
		return sdkjVer;
	}

	/**
	 * devType プロパティを取得します。
	 *
	 * @return devType プロパティ
	 */
	public DevType getDevType() {
		return devType;
	}

	/**
	 * arch プロパティを取得します。
	 *
	 * @return arch プロパティ
	 */
	public DevArch getArch() {
		return arch;
	}

	/**
	 * develName プロパティを取得します。
	 *
	 * @return develName プロパティ
	 */
	public String getDevelName() {
		return develName;
	}

	/**
	 * キーが一致した場合に、開発プロジェクト名を Base64 デコードした文字列を取得します。
	 */
	public String getDName(final String m) {
		String ret = "";
		if (TEXTS[1].equals(m)) {
			ret = new String(Base64Utils.decode(develName));
		}
		return ret;
	}

	/**
	 * 該当デバイスがドメイン表記機種名しか設定されていないかを判定します。
	 *
	 * @return 該当デバイスがドメイン表記機種名しか設定されていない(true) / されている(false)
	 */
	public boolean isDOMOnly() {
		return "".equals(namesExp) && !"".equals(namesDom);
	}

	/**
	 * 印刷スピードを返します。
	 *
	 * @return 印刷スピード
	 */
	public String getPrintSpeed() {
		return printSpeed;
	}

	/**
	 * パネルタイプを返します。
	 *
	 * @return パネルタイプ
	 */
	public PanelType getPanelType() {
		return panelType;
	}

	/**
	 * 該当デバイスのモジュールID。
	 *
	 * @return 該当デバイスのモジュールID
	 */
	public String getModuleID() {
		return moduleId;
	}

	/**
	 * コンストラクタ
	 * @param id 該当デバイスのデバイスID。
	 * @param hexCode 16進コード。
	 * @param namesExp 該当デバイスの外部表記機種名。
	 * @param namesDom 該当デバイスのドメイン表記機種名。
	 * @param sdkj 該当デバイスに対応するSDK/J のバージョン。
	 * @param type 該当デバイスのデバイスタイプ。
	 * @param arch 該当デバイスのアーキテクチャ。
	 * @param develName 該当デバイスの開発プロジェクト名。
	 * @param printSpeed 印刷スピード。
	 * @param panelType パネルタイプ。
	 * @param modId モジュールID。
	 */
	public DeviceInfo(final int id, final String hexCode,
			final String namesExp, final String namesDom,
			final SdkjVer sdkj, final DevType type,
			final DevArch arch, final String develName,
			final String printSpeed, final PanelType panelType,
			String modId) {
		this.deviceId = id;
		this.hexCode = hexCode;
		this.namesExp = namesExp;
		this.namesDom = namesDom;
		this.sdkjVer = sdkj;
		this.devType = type;
		this.arch = arch;
		this.develName = develName;
		this.printSpeed = printSpeed;
		this.panelType = panelType;
		this.moduleId = modId;
	}

	/**
	 * オブジェクトの内容を比較します。
	 * @param other 比較対象。
	 * @return 内容が等しい(true) / 等しくない(false)
	 */
	@Override
	public boolean equals(final Object other) {
		boolean ret = other instanceof DeviceInfo;
		if (ret) {
			final DeviceInfo e = (DeviceInfo) other;
			ret = this.deviceId == e.deviceId;
			if (ret) ret = this.hexCode.equals(e.hexCode);
			if (ret) ret = this.namesExp.equals(e.namesExp);
			if (ret) ret = this.namesDom.equals(e.namesDom);
			if (ret) ret = this.sdkjVer == e.sdkjVer;
			if (ret) ret = this.devType == e.devType;
			if (ret) ret = this.arch == e.arch;
			if (ret) ret = this.develName.equals(e.develName);
			if (ret) ret = this.printSpeed.equals(e.printSpeed);
			if (ret) ret = this.panelType == e.panelType;
		}
		return ret;
	}

	/**
	 * equals で比較する内容からハッシュ値を求めます。
	 */
	@Override
	public int hashCode() {
		return deviceId * 31 + hexCode.hashCode();
	}

	/**
	 * オブジェクトの内容を文字列で表現します。
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(deviceId); sb.append(TEXTS[0]);
		sb.append(hexCode); sb.append(TEXTS[2]);
		sb.append(namesExp); sb.append(TEXTS[2]);
		sb.append(namesDom); sb.append(TEXTS[2]);
		sb.append(sdkjVer); sb.append(TEXTS[2]);
		sb.append(devType); sb.append(TEXTS[2]);
		sb.append(arch); sb.append(TEXTS[2]);
		sb.append(develName);	sb.append(TEXTS[2]);
		sb.append(panelType);
		return sb.toString();
	}

}
