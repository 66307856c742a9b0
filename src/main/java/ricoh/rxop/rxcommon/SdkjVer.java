/*
 * Interns SDK/J version strings. fromString returns the one SdkjVer registered for a string,
 * creating and storing it on first use, so equal versions can be compared by identity.
 */
package ricoh.rxop.rxcommon;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK/J のバージョンを表現するクラス。
 */
public class SdkjVer {

	/**
	 * バージョンの文字列表現とオブジェクト（SdkjVer）を対応させるためのコレクション
	 */
	private static final Map versionsByName = new HashMap();

	/**
	 * バージョンの文字列表現
	 */
	private final String name;

	/**
	 * コンストラクタ
	 * @param name バージョンの文字列表現
	 */
	private SdkjVer(String name) {
		this.name = name;
	}

	/**
	 * 入力されたバージョン文字列を元に、対応するバージョンを返します。
	 * 初めての文字列の場合は新しく生成して登録します。
	 * @param version バージョン文字列
	 * @return バージョン文字列に対応する SdkjVer オブジェクト
	 */
	static SdkjVer fromString(String version) {
		// HashMap accepts a null key, so null also gets a single instance whose toString returns
		// null.
		SdkjVer ret = (SdkjVer)versionsByName.get(version);
		if (ret == null) {
			ret = new SdkjVer(version);
			versionsByName.put(version, ret);
		}
		return ret;
	}

	/**
	 * この SdkjVer オブジェクトの文字列表現を返します。
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return name;
	}
}
