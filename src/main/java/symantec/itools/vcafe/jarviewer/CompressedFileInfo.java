package symantec.itools.vcafe.jarviewer;

import java.util.Date;
import java.util.zip.ZipEntry;

/**
 * What the jar viewer shows of one zip entry.
 */
public class CompressedFileInfo {

   public String   fName;
   public String   fPath;
   public Date     fDate;
   public long     fSize;
   public long     fPacked;
   public Double   fRatio;
   public ZipEntry fZipEntry;
}
