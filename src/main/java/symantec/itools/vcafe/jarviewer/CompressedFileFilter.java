/*
 * Accepts a name only when it exists under dir and the text after its last dot is exactly zip or
 * jar, case-sensitive, so Lib.JAR and names without a dot are rejected.
 */
package symantec.itools.vcafe.jarviewer;

import java.io.File;
import java.io.FilenameFilter;

public class CompressedFileFilter implements FilenameFilter {
   public boolean accept(File dir, String name) {
      
      File testFile = new File(dir, name);
      if (!testFile.exists()){
         return false;
      }
      
      // Get the extension
      int index;
      String ext = null;
      index = name.lastIndexOf(".");
      if (index < 0)
         return false;

      ext = name.substring(index+1);

      // check for the extensions that we'll take
      if (ext.equals("zip") || ext.equals("jar"))
         return true;
      else
         return false;
   }
}
