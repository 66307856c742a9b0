/*
 * Parses a device list document once, at construction, from a file, byte stream or character
 * reader. It then answers title, version and the device and option-device lists by delegating to
 * the parser object built then. The object keeps no other instance state, so every getter reads
 * results fixed when the constructor returned.
 */
package ricoh.rxop.rxcommon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

/**
 * デバイスリスト。デバイスリストの XML を読み込み、その内容を提供します。
 */
public class DeviceInfoList {

	/**
	 * Base64Utils、DevArch、DevType の分岐が参照するフラグ。常に 0 です。
	 */
	static int flowFlag;

	/**
	 * デバイスリストの XML の読み込み結果。
	 */
	private final DeviceListXmlParser parser;

	/**
	 * ファイルからデバイスリストを読み込みます。
	 * @param file デバイスリストのファイル
	 * @throws IOException 読み込みに失敗した場合
	 */
	public DeviceInfoList(final File file) throws IOException {
		// Parse failures, including malformed XML, reach the caller as IOException.
		parser = new DeviceListXmlParser(file);
	}

	/**
	 * ストリームからデバイスリストを読み込みます。
	 * @param inputStream デバイスリストのストリーム
	 * @throws IOException 読み込みに失敗した場合
	 */
	public DeviceInfoList(final InputStream inputStream) throws IOException {
		parser = new DeviceListXmlParser(inputStream);
	}

	/**
	 * リーダーからデバイスリストを読み込みます。
	 * @param reader デバイスリストのリーダー
	 * @throws IOException 読み込みに失敗した場合
	 */
	public DeviceInfoList(final Reader reader) throws IOException {
		parser = new DeviceListXmlParser(reader);
	}

	/**
	 * デバイスリストのバージョンを取得します。
	 *
	 * @return バージョン
	 */
	public int getVersion() {
		return parser.getVersion();
	}

	/**
	 * デバイスリストのタイトルを取得します。
	 *
	 * @return タイトル
	 */
	public String getTitle() {
		return parser.getTitle();
	}

	/**
	 * デバイス（DeviceInfo）の一覧を取得します。
	 *
	 * @return デバイスの一覧
	 */
	public List getDevices() {
		// Elements are DeviceInfo objects, which callers cast, as the example and tests do.
		return parser.getDevices();
	}

	/**
	 * オプションデバイス（DeviceInfo）の一覧を取得します。
	 *
	 * @return オプションデバイスの一覧
	 */
	public List getOptionDevices() {
		return parser.getOptionDevices();
	}
}
