/*
 * Opens a zip or jar file and indexes every entry in a Hashtable keyed by its directory path, a
 * slash and its base name. Each value is a CompressedFileInfo holding the name, path, date, sizes,
 * ratio and ZipEntry. The constructor only stores the file and the JarViewer used for messages;
 * LoadFileInfo does the reading, and getList and GetNumberOfFiles return what it built.
 */
package symantec.itools.vcafe.jarviewer;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class CompressedFileList{

   File theFile;
   Hashtable infoList = new Hashtable();
   public int fNumberOfFiles;

   private JarViewer m_viewer;

   public int GetNumberOfFiles() {
      return fNumberOfFiles;
   }
   
   public Hashtable getList() {

      return infoList;
   }
   
   /**
    * The extension test here ignores case, so LIB.JAR passes. Returns false for other extensions,
    * and true whenever the ZipFile opened, even if reading the entries then threw.
    */
   public boolean LoadFileInfo() {
      ZipFile zFile = null;

      int index = theFile.getName().lastIndexOf('.');

      if (index < 0){
         return false;
      }

      String ext = theFile.getName().substring(index + 1);

      if (ext.equalsIgnoreCase("jar") || ext.equalsIgnoreCase("zip")) {
      } else {
         return false;
      }

      // Open the zip/jar file
      try {

         zFile = new ZipFile(theFile);
         // Only the count restarts here; infoList keeps keys from any earlier call, and a repeated
         // key overwrites its value while the count still grows.
         fNumberOfFiles = 0;

         // Loop through the entries & put em in the table
         for (Enumeration e = zFile.entries(); e.hasMoreElements();){
            ZipEntry ze = (ZipEntry) e.nextElement();

            CompressedFileInfo fi = new CompressedFileInfo();

            // Splits at the last slash: "a/b/c.class" gives name "c.class", path "a/b" and key
            // "a/b/c.class", while a top-level "x.txt" gets the key "/x.txt".
            int nameIndex = ze.getName().lastIndexOf('/');
            if (nameIndex != -1){
               fi.fName = ze.getName().substring(nameIndex + 1);
               fi.fPath = ze.getName().substring(0, nameIndex);
            } else {
               fi.fName = ze.getName();
               fi.fPath = "";
            }

            fi.fDate = new Date(ze.getTime());
            fi.fSize = ze.getSize();
            // fPacked is the bytes saved; for size 1000 and compressed size 400 it is 600 and the
            // ratio is 1000/600, about 1.67. A zero compressed size or no saving gives 1.0.
            fi.fPacked = ze.getSize() - ze.getCompressedSize();
            if ((ze.getCompressedSize() != 0) && (fi.fPacked != 0)) {
               fi.fRatio = new Double((double)ze.getSize() / (double)fi.fPacked);
            } else {
               fi.fRatio = new Double(1.0);
            }
            fi.fZipEntry = ze;
            String thekey = new String(fi.fPath + "/" + fi.fName);
            thekey = thekey.trim();
            
            infoList.put(thekey, fi);

            fNumberOfFiles++;

         }

      } catch (ZipException e) {
         // ZipException extends IOException, so this handler has to come before the IOException
         // one.
         m_viewer.putToDisplay("Jar appears to be corrupt.");
      } catch (IOException e) {
         m_viewer.showStatus( "Unable to load: " + theFile.getName());
      } catch (Throwable t) {
         System.err.println("Caught " + t + " in loadJar()");
         t.printStackTrace();
         System.out.println("      loadJar Throwable " + t.getMessage());
      } finally {
         if (zFile != null) {
            try {
               zFile.close();
            }
            catch (Exception e) {
            }
         }
      }

      // Success means the archive could be opened
      return zFile != null;
   }


// Constructor
   public CompressedFileList(File zipFile, JarViewer viewer) {
      theFile = zipFile;
      m_viewer = viewer;
      fNumberOfFiles = 0;

   }

}
