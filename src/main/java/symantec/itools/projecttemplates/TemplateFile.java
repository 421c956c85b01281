package symantec.itools.projecttemplates;

// TemplateFile - auxiliary class that contains the name and the contents
// of a template file

public class TemplateFile
{
   /**
    * Only one of Contents and ContentByteArray is set by each constructor; the other stays null.
    */
   public String Name;      // name of the file element
   public String Contents;  // contents of the file element
   public byte[] ContentByteArray;
   
   public TemplateFile()
   {
   }
   
   public TemplateFile(String Name, String Contents)
   {
      this.Name = Name;
      this.Contents = Contents;
   }
   
   /**
    * For binary templates: Contents stays null, so readers must check which of the two fields is
    * set.
    */
   public TemplateFile(String Name, byte[] ContentByteArray)
   {
      this.Name = Name;
      this.ContentByteArray = ContentByteArray;
   }
}
