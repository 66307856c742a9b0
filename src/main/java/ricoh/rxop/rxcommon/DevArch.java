package ricoh.rxop.rxcommon;

public class DevArch {

    /* Static DevArch constants */
    public static final DevArch x86;
    public static final DevArch MIPS;
    public static final DevArch ARCH_UNKNOWN;

    /* the string representation of this DevArch */
    private final String name;

    private DevArch(String arch) {
        name = arch;
    }

    static {
        // the strings are stored XOR-encoded in two length-prefixed blobs
        String[] tmpNames = new String[5];
        int idx = 0;
        String packed = "\u0064\u0067\u001d\u0004\u0051\u0016\u007b\u0001\u0004\u0051\u0016\u007b\u0001";
        int length = packed.length();
        int offset = 3;
        int i = -1;
        boolean lastBlob = false;
        while (true) {
            i++;
            char[] encrypted = packed.substring(i, i + offset).toCharArray();
            int k = 0;
            do {
                char c = encrypted[k];
                switch (k % 7) {
                case 0:
                    c = (char) (c ^ 0x1c);
                    break;
                case 1:
                    c = (char) (c ^ 0x5f);
                    break;
                case 2:
                    c = (char) (c ^ 0x2b);
                    break;
                case 3:
                    c = (char) (c ^ 0x52);
                    break;
                case 4:
                    c = (char) (c ^ 0x1b);
                    break;
                case 5:
                    c = (char) (c ^ 0x31);
                    break;
                case 6:
                    c = (char) (c ^ 0xe);
                    break;
                }
                encrypted[k] = c;
                k++;
            } while (k < encrypted.length);
            tmpNames[idx++] = new String(encrypted).intern();
            if ((i += offset) < length) {
                offset = packed.charAt(i);
                continue;
            }
            if (lastBlob) {
                break;
            }
            lastBlob = true;
            packed = "\u005d\r\u0068\u001a\u0044\u0064\u0040\u0057\u0011\u0064\u0005\u0055\u0003\u0064\u0067\u001d";
            length = packed.length();
            offset = 12;
            i = -1;
        }
        names = tmpNames;
        x86 = new DevArch(tmpNames[4]);
        MIPS = new DevArch(tmpNames[1]);
        ARCH_UNKNOWN = new DevArch(tmpNames[3]);
    }

    /*
     * Static string tables
     */
    private static final String[] names;

    /**
     * Maps an architecture name to its DevArch.
     *
     * @param devArch the architecture name
     * @return the matching DevArch, or ARCH_UNKNOWN
     */
    static DevArch fromString(String devArch) {
        int flag = DeviceInfoList.flowFlag;
        DevArch defaultVal = DevArch.ARCH_UNKNOWN;
        boolean found = names[0].equals(devArch);
        if (flag == 0) {
            if (flag == 0 && found) {
                defaultVal = DevArch.x86;
                if (flag == 0) {
                    return defaultVal;
                }
            }
            found = names[2].equals(devArch);

        }
        if (found) {
            defaultVal = DevArch.MIPS;
        }
        return defaultVal;
    }

    /**
     * Get the string representation of this DevArch
     */
    @Override
    public String toString() {
        return name;
    }
}
