package ricoh.rxop.rxcommon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 *
 * ファイル管理用クラス。
 *
 */
public class FileUtils {

	private static final String[] messages;

	/**
	 * XOR で符号化された文字列を復元します。
	 */
	static {
		final String packed = "\u003b\u002b\u0039\u0042\u0044\u0063\u003d\u0017\u0030\u006c\u004a\u0045\u002f\u0036\u000c\u0021\u006c\u005a\u0045\u002e\u0023\u0058\"\u0025\u0042\u0045\u0079\u0073\u0007\u000c\u0021\u0021\u005e\u0044\u002a\u0021\u001b\u003b\u002b\u0039\u0042\u0044\u0063\u003d\u0017\u0030\u006c\u004d\u0052\u0026\u0032\u000c\u0021\u006c\u005a\u0045\u002e\u0023\u0058\u0020\u0025\\\u001a\u0063";
		final String[] decoded = new String[3];
		int count = 0;
		int pos = 0;
		int len = 28;
		while (true) {
			final char[] chars = packed.substring(pos, pos + len).toCharArray();
			for (int n = 0; n < chars.length; n++) {
				final int mask;
				switch (n % 7) {
				case 0: mask = 120; break;
				case 1: mask = 68; break;
				case 2: mask = 76; break;
				case 3: mask = 46; break;
				case 4: mask = 32; break;
				case 5: mask = 67; break;
				default: mask = 83; break;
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
		messages = decoded;
	}

	/**
	 * テンポラリディレクトリのパスを生成します。
	 * <p> テンポラリディレクトリの接尾子は
	 * {@link System#currentTimeMillis()} で取得可能な値です。
	 *
	 * @return 生成したテンポラリディレクトリ
	 * @throws IOException テンポラリディレクトリの生成に失敗した場合
	 */
	public static File createTempDir() throws IOException {
		File dir = File.createTempFile(messages[1], Long.toString(System.currentTimeMillis()));
		if(!dir.delete()){
			throw new IOException(messages[0] + dir.getAbsolutePath());
		}
		if(!dir.mkdir()){
			throw new IOException(messages[2] + dir.getAbsolutePath());
		}
		return dir;
	}
	/**
	 * コピー元のファイルをコピー先にコピーします。
	 *
	 * @param srcFile コピー元のファイル
	 * @param destFile コピー先のファイル
	 * @throws IOException コピーに失敗した場合
	 */
	public static void copyFile( File srcFile, File destFile )
	throws IOException{
		final int bufSize = 2 * 1024;

		BufferedInputStream bis = new BufferedInputStream(
			new FileInputStream(srcFile));
		try {
			BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(destFile), bufSize);
			try {
				byte[] buf = new byte[bufSize];
				int len;
				while((len = bis.read(buf, 0, buf.length)) != -1){
					bos.write(buf, 0, len);
				}
				bos.flush();
			} finally {
				bos.close();
			}
		} finally {
			bis.close();
		}
	}

	/**
	 * 与えられたストリームを静かに閉じる。
	 * @param is 閉じるストリーム
	 */
	public static void closeQuietly(final InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (final IOException e) {
		}
    }

	/**
	 * 与えられたストリームを静かにクローズする。
	 * @param r 閉じるストリーム
	 */
	public static void closeQuietly(final Reader r) {
		try {
			if(r!=null){
				r.close();
			}
		} catch (final IOException e) {
		}
    }
}
