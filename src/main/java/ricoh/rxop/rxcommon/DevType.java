package ricoh.rxop.rxcommon;

public class DevType {

    /* Static DevType constants */
    public static final DevType LP;
    public static final DevType MFP;
    public static final DevType UNKNOWN;

    /* the string representation of this DevType */
    private final String name;

    private DevType(String devType) {
        name = devType;
    }

    static {
        // the strings are stored XOR-encoded in two length-prefixed blobs
        String[] tmpNames = new String[5];
        int idx = 0;
        String packed = "\u0049\u001e\u0077\u0002\u0048\u0008\u0002\u0048\u0008";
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
                    c = (char) (c ^ 0x4);
                    break;
                case 1:
                    c = (char) (c ^ 0x58);
                    break;
                case 2:
                    c = (char) (c ^ 0x27);
                    break;
                case 3:
                    c = (char) (c ^ 0x21);
                    break;
                case 4:
                    c = (char) (c ^ 0x40);
                    break;
                case 5:
                    c = (char) (c ^ 0x53);
                    break;
                case 6:
                    c = (char) (c ^ 0x24);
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
            packed = "\u0049\u001e\u0077\u0007\u0051\u0016\u006c\u006f\u000f\u0004\u006a";
            length = packed.length();
            offset = 3;
            i = -1;
        }
        names = tmpNames;
        LP = new DevType(tmpNames[1]);
        MFP = new DevType(tmpNames[3]);
        UNKNOWN = new DevType(tmpNames[4]);
    }

    /*
     * Static string tables
     */
    private static final String[] names;

    /**
     * Makes a DevType from a string
     *
     * @param devType the device type name
     * @return the matching DevType, or UNKNOWN
     */
    static DevType fromString(String devType) {
        int flag = DeviceInfoList.flowFlag;
        DevType defaultVal = DevType.UNKNOWN;
        boolean found = names[2].equals(devType);
        if (flag == 0) {
            if (flag == 0 && found) {
                defaultVal = DevType.LP;
                if (flag == 0) {
                    return defaultVal;
                }
            }
            found = names[0].equals(devType);
        }
        if (found) {
            defaultVal = DevType.MFP;
        }
        return defaultVal;
    }

    /**
     * Get the string representation of this DevType
     */
    @Override
    public String toString() {
        return name;
    }
}
