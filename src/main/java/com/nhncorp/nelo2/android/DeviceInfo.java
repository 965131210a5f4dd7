/*
 * Builds a plain-text diagnostic report as bytes: build properties, heap and system memory,
 * per-process memory, internal storage usage, display information and, when given, a throwable's
 * stack trace. Each section is printed as lines to a PrintStream over an in-memory buffer. The
 * buffer's bytes are returned even if a step throws, so callers get whatever was written up to
 * that point. The handle only supplies its context, which the ActivityManager and display sections
 * use.
 */
package com.nhncorp.nelo2.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.nhncorp.nelo2.android.util.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

class DeviceInfo {
	public static byte[] buildDeviceInfo(NeloHandle handle, Throwable throwable) {
		final ByteArrayOutputStream neloOut = new ByteArrayOutputStream();
		final PrintStream neloWriter = new PrintStream(neloOut);
		try {
			neloWriter.println("Product: " + Build.PRODUCT);
			neloWriter.println("CPU_ABI: " + Build.CPU_ABI);
			neloWriter.println("TAGS: " + Build.TAGS);
			neloWriter.println("VERSION_CODES.BASE: " + 1);
			neloWriter.println("MODEL: " + Build.MODEL);
			neloWriter.println("SDK: " + Build.VERSION.SDK);
			neloWriter.println("VERSION.RELEASE: " + Build.VERSION.RELEASE);
			neloWriter.println("DEVICE: " + Build.DEVICE);
			neloWriter.println("DISPLAY: " + Build.DISPLAY);
			neloWriter.println("BRAND: " + Build.BRAND);
			neloWriter.println("BOARD: " + Build.BOARD);
			neloWriter.println("FINGERPRINT: " + Build.FINGERPRINT);
			neloWriter.println("ID: " + Build.ID);
			neloWriter.println("MANUFACTURER: " + Build.MANUFACTURER);
			neloWriter.println("USER: " + Build.USER);

			// Heap figures are the VM's current totals in kB, not its limits. For example,
			// totalMemory 8,388,608 and freeMemory 2,097,152 bytes give total 8192 kB, free 2048
			// kB and used 8192 − 2048 = 6144 kB.
			Runtime rt = Runtime.getRuntime();
			int total_m = (int) (rt.totalMemory() / 1024);
			int free_m = (int) (rt.freeMemory() / 1024);
			neloWriter.println("[Runtime memory] total: " + total_m + "kB, used: " + (total_m - free_m) + "kB, free: " + free_m + "kB");

			// Android System Memory Information
			if (handle != null && handle.context != null) {
				ActivityManager am = (ActivityManager) handle.context.getSystemService(Context.ACTIVITY_SERVICE);
				if (am != null) {
					ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
					am.getMemoryInfo(info);
					neloWriter.println("[MemoryInfo] availMem: " + (int) (info.availMem / 1024) + "kB, lowMemory: " + info.lowMemory);
				} else {
					neloWriter.println("[MemoryInfo] No Information");
				}
			} else {
				neloWriter.println("[MemoryInfo] No Information");
			}

			// Debug.MemoryInfo fields are already in kB for the current process, so they are
			// printed without scaling.
			Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
			Debug.getMemoryInfo(memInfo);
			neloWriter.println("[Debug.MemoryInfo]" +
					" dalvikPss: " + memInfo.dalvikPss + "kB," +
					" dalvikPrivateDirty: " + memInfo.dalvikPrivateDirty + "kB," +
					" dalvikSharedDirty: " + memInfo.dalvikSharedDirty + "kB," +
					" nativePss: " + memInfo.nativePss + "kB," +
					" nativePrivateDirty: " + memInfo.nativePrivateDirty + "kB," +
					" nativeSharedDirty: " + memInfo.nativeSharedDirty + "kB," +
					" otherPss: " + memInfo.otherPss + "kB," +
					" otherPrivateDirty: " + memInfo.otherPrivateDirty + "kB," +
					" otherSharedDirty: " + memInfo.otherSharedDirty + "kB");

			File fsDir = Environment.getDataDirectory();
			// This section has its own try, so a storage failure prints one fallback line and the
			// display and stack trace sections still run.
			try {
				if (null != fsDir) {
					StatFs stat = new StatFs(fsDir.getPath());
					long blockSize = stat.getBlockSize();
					long totalBlocks = stat.getBlockCount();
					long availableBlocks = stat.getAvailableBlocks();
					// Each product is computed in long before dividing, so large volumes don't
					// overflow int. For example, block size 4096 and 1000 blocks give 4,096,000 /
					// 1024 = 4000 kB total.
					neloWriter.println("[DiskInfo." + "Internal Disk" + "] total: " + totalBlocks * blockSize / 1024 + "kB, used: "
							+ (totalBlocks - availableBlocks) * blockSize / 1024 + "kB, free: " + availableBlocks * blockSize / 1024 + "kB");

				} else {
					neloWriter.println("[DiskInfo." + "Internal Disk" + "] No information");
				}
			} catch (Exception e) {
				neloWriter.println("[DiskInfo] Internal Disk No information");
			}

			String displayInfo = "[Display] " + (handle != null ? DisplayUtil.getDisplayInfo(handle.context) : "No Information");
			neloWriter.print(displayInfo);

			// The trace is written to the same stream, so it always comes last in the report.
			if (throwable != null) {
				throwable.printStackTrace(neloWriter);
			}
		} catch (Exception e) {
			neloWriter.println(new StringBuilder("[DeviceInfo] getDeviceInformationString error occur : ").append(e.getMessage()));
		}
		// Closing flushes the PrintStream into the buffer before its bytes are copied out.
		neloWriter.close();
		return neloOut.toByteArray();
	}
}
