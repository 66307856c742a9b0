/*
 * Loads the device list named by the first argument, prints its title and version, then lists
 * devices and option devices, one indented toString per line.
 */
import java.io.File;
import java.util.Iterator;
import java.util.List;

import ricoh.rxop.rxcommon.DeviceInfoList;

/**
 * Reads the device list file named on the command line and prints it.
 */
public class ListDevices {

	public static void main(String[] args) throws Exception {
		// Throws ArrayIndexOutOfBoundsException when no argument is given.
		DeviceInfoList list = new DeviceInfoList(new File(args[0]));
		System.out.println(list.getTitle() + " (version " + list.getVersion() + ")");
		print("Devices:", list.getDevices());
		print("Option devices:", list.getOptionDevices());
	}

	private static void print(String heading, List devices) {
		System.out.println(heading);
		for (Iterator it = devices.iterator(); it.hasNext();) {
			System.out.println("  " + it.next());
		}
	}
}
