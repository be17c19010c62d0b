package de.oblelix.awf.core.ui.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extract zip file to directory
 */
public class UnzipFile {
    public static final String TAG = UnzipFile.class.getName();
    public static final int BUFFER_SIZE = 4096;

    /**
     * Extract zip file to directory
     * @param zipFilePath zip File Path
     * @param destDirectory Directory to extract
     * @return true, if the zip file was extracted without an I/O error
     */
    public static boolean unzip(String zipFilePath, String destDirectory) {
        boolean isSucceeded = true;

        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath))) {
            // The trailing separator in the prefix keeps a sibling out. With destination
            // "/data/out", the path "/data/out2/a" fails the "/data/out/" prefix check.
            String canonicalDest = new File(destDirectory + File.separator).getCanonicalPath();
            String canonicalDestPrefix = canonicalDest.endsWith(File.separator)
                    ? canonicalDest : canonicalDest + File.separator;
            ZipEntry entry = zipIn.getNextEntry();
            while (entry != null) {
                String filePath = destDirectory + File.separator + entry.getName();
                File file = new File(filePath);
                // Canonical paths resolve ".." in entry names. An entry that lands outside the
                // destination is skipped, and the rest of the archive is still extracted.
                String canonicalPath = file.getCanonicalPath();
                if (!canonicalPath.equals(canonicalDest) && !canonicalPath.startsWith(canonicalDestPrefix)) {
                    // skip entries outside the target directory
                    zipIn.closeEntry();
                    entry = zipIn.getNextEntry();
                    continue;
                }
                if (!entry.isDirectory()) {
                    writeEntryToFile(zipIn, filePath);
                } else {
                    File dir = new File(filePath);
                    dir.mkdirs();
                }

                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
            zipIn.close();
        } catch (IOException ex) {
            // Any I/O error stops extraction at that entry. Files already written are left in
            // place.
            isSucceeded = false;
            ex.printStackTrace();
        }

        return isSucceeded;
    }

    /**
     * Write zipped entry to file
     * @param zipIn ZipInputStream
     * @param filePath File path to write
     * @throws IOException if reading the entry or writing the file fails
     */
    public static void writeEntryToFile(ZipInputStream zipIn, String filePath) throws IOException {
        // Parent directories are created here because a file entry may come before its directory
        // entry, or have none at all.
        new File(filePath).getParentFile().mkdirs();

        try (BufferedOutputStream entryBufferedOut = new BufferedOutputStream(new FileOutputStream(filePath))) {
            byte[] bytesIn = new byte[BUFFER_SIZE];
            int read;
            while ((read = zipIn.read(bytesIn)) != -1) {
                entryBufferedOut.write(bytesIn, 0, read);
            }
            entryBufferedOut.close();
        }
    }

}
