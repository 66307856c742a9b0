package ricoh.rxop.rxcommon;

import java.io.ByteArrayOutputStream;

public class Base64Utils {

    /* Decoded string constants */
    private static final String[] tables;

    // static initializer
    static {
        {
            // the strings are stored XOR-encoded in a length-prefixed blob
            String[] decoded = new String[2];
            int count = 0;
            String blob = "\u0021\u0024\u004f\u003e\u002d\u0024\u000b\u0000\u002f\u004e\u0066\u003e\u0029\u0009\u0006\u0070\n\u0041\u0035\u0008\u0069\u0002\u0018\u0007\u002f\u003c\u0003\u0060\r\u0011\u000c\u0026\u003b\u001a\u007b\u0014\u000e\u0015\u003d\"\u001d\u0072\u001f\u0007\u0020\n\u0017\u002e\u004f\u0020\u003a\u0029\u0001\u001e\u0021\u0046\u002b\u0033\u002e\u0018\u0005\u0038\u0059\u0032\u0028\u0037\u001f\u000c\u0033\u0050\u0076\u006c\u0073\u005b\u0040\u007f\u001c\u0071\u0065\u0078\u0043\u005b\u0077";
            int length = blob.length();
            int offset = 17;
            int i = -1;
            while (true) {
                i++;
                char[] decrypted = blob.substring(i, i + offset).toCharArray();
                int counter = 0;
                do {
                    char c = decrypted[counter];
                    switch (counter % 7) {
                    case 0:
                        c = (char) (c ^ 0x74);
                        break;
                    case 1:
                        c = (char) (c ^ 0x4a);
                        break;
                    case 2:
                        c = (char) (c ^ 0x2a);
                        break;
                    case 3:
                        c = (char) (c ^ 0x46);
                        break;
                    case 4:
                        c = (char) (c ^ 0x5d);
                        break;
                    case 5:
                        c = (char) (c ^ 0x41);
                        break;
                    case 6:
                        c = (char) (c ^ 0x68);
                        break;
                    }
                    decrypted[counter] = c;
                    counter++;
                } while (counter < decrypted.length);
                decoded[count++] = new String(decrypted).intern();
                if ((i += offset) >= length) {
                    break;
                }
                offset = blob.charAt(i);
            }
            tables = decoded;
        }
    }

    private Base64Utils() {
    }

    /**
     * Encodes a byte array as Base64 text.
     */
    public static String encode(byte[] data) {
        char[] dst = new char[(data.length + 2) / 3 * 4];
        int flag = DeviceInfoList.flowFlag;
        char[] alphabet = tables[1].toCharArray();
        int srcIndex = 0;
        int dstIndex = 0;
        while (srcIndex < data.length) {
            boolean hasSecond = false;
            boolean hasThird = false;
            // Copy next three bytes into lower 24 bits of int
            int bits = (0xff & data[srcIndex]) << 8;
            if (flag != 0) {
                bits = (srcIndex + 1) | data.length;
            } else {
                if (srcIndex + 1 < data.length) {
                    bits |= 0xff & data[srcIndex + 1];
                    hasSecond = true;
                }
                bits <<= 8;
                if (srcIndex + 2 < data.length) {
                    bits |= 0xff & data[srcIndex + 2];
                    hasThird = true;
                }
            }

            // Use bits to index into alphabet, producing four output characters; index 64 is the padding character
            dst[dstIndex + 3] = alphabet[flag != 0 ? 1 : hasThird ? bits & 0x3f : 64];
            bits >>= 6;
            dst[dstIndex + 2] = alphabet[flag != 0 ? 0 : hasSecond ? bits & 0x3f : 64];
            bits >>= 6;
            dst[dstIndex + 1] = alphabet[bits & 0x3f];
            dst[dstIndex + 0] = alphabet[bits >> 6 & 0x3f];
            srcIndex += 3;
            dstIndex += 4;

            if (flag != 0) {
                break;
            }
        }
        return new String(dst);
    }

    public static byte[] decode(String s) {
        int flag = DeviceInfoList.flowFlag;

        ByteArrayOutputStream byteArr = new ByteArrayOutputStream();

        int i = 0;
        while (true) {
            if (flag == 0) {
                // discard whitespace and control characters
                while (i < s.length() && s.charAt(i) <= 32) {
                    i++;
                }
                if (i == s.length()) {
                    break;
                }
            }

            // decode a group of 4 characters into 3 bytes of data
            int bits = 0;
            for (int pos = 0; pos < 4; pos++) {
                char c = s.charAt(i + pos);
                if (flag != 0) {
                    byteArr.write(bits & 0xff);
                    return byteArr.toByteArray();
                }

                int value;
                if (c >= 'A' && c <= 'Z') {
                    value = c - 'A';
                } else if (c >= 'a' && c <= 'z') {
                    value = c - 'a' + 26;
                } else if (c >= '0' && c <= '9') {
                    value = c - '0' + 26 + 26;
                } else if (c == '+') {
                    value = 62;
                } else if (c == '/') {
                    value = 63;
                } else if (c == '=') {
                    value = 0;
                } else {
                    throw new RuntimeException(tables[0] + c);
                }

                // accumulate 24-bit group value
                bits += value << (3 - pos) * 6;
            }

            // output the 3-byte value we decoded
            byteArr.write(bits >> 16 & 0xff);
            if (s.charAt(i + 2) == '=') {
                break;
            }

            byteArr.write(bits >> 8 & 0xff);
            if (s.charAt(i + 3) == '=') {
                break;
            }

            byteArr.write(bits & 0xff);
            i += 4;
        }

        return byteArr.toByteArray();
    }
}
