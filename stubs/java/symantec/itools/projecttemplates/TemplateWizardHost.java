/*
 * Stand-in for the IDE's project-template wizard host, which can't be had here. Like the host, it
 * puts a template wizard's customizer panel in a Frame, calls the wizard's host methods by name
 * (getTitle, getCustomizerPanel, handlesOwnOkay, getPreferredSize, execute, canClose,
 * getProjectType, getProjectFiles), waits until the wizard hides the Frame (Finish or Cancel), and
 * writes the TemplateFiles it gets under a folder, a name's backslashes taken as folder separators.
 */
package symantec.itools.projecttemplates;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TemplateWizardHost
{
   /**
    * args: the output folder, then optionally the wizard class (the bean wizard by default).
    */
   public static void main(String[] args) throws Exception
   {
      if (args.length < 1) {
         System.err.println("usage: TemplateWizardHost <output folder> [wizard class]");
         return;
      }
      String sClass = args.length > 1 ? args[1] : "symantec.itools.wizards.bean.BeanGenerator";
      TemplateFile files[] = run(Class.forName(sClass).getDeclaredConstructor().newInstance(), new File(args[0]));
      if (files == null)
         System.out.println("Cancelled: no files written.");
      else
         for (int i = 0; i < files.length; i++)
            if (files[i] != null)
               System.out.println("Wrote " + outputFile(new File(args[0]), files[i]));
   }

   /**
    * Runs one wizard to its end. Returns the files written, or null when the wizard ended without
    * a project (getProjectType other than 2).
    */
   public static TemplateFile[] run(final Object wizard, File outDir) throws Exception
   {
      final Frame frame = new Frame((String) call(wizard, "getTitle"));
      frame.add((Component) call(wizard, "getCustomizerPanel"), BorderLayout.CENTER);
      call(wizard, "handlesOwnOkay");
      frame.addNotify();
      Dimension d = (Dimension) call(wizard, "getPreferredSize");
      Insets in = frame.getInsets();
      frame.setSize(d.width + in.left + in.right, d.height + in.top + in.bottom);
      final boolean hidden[] = { false };
      frame.addComponentListener(new ComponentAdapter() {
         public void componentHidden(ComponentEvent e) {
            synchronized (hidden) {
               hidden[0] = true;
               hidden.notifyAll();
            }
         }
      });
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            if (((Boolean) call(wizard, "canClose")).booleanValue())
               frame.setVisible(false);
         }
      });
      frame.setVisible(true);
      call(wizard, "execute");
      frame.validate();
      synchronized (hidden) {
         while (!hidden[0])
            hidden.wait();
      }
      TemplateFile files[] = null;
      if (((Integer) call(wizard, "getProjectType")).intValue() == 2) {
         files = (TemplateFile[]) call(wizard, "getProjectFiles");
         for (int i = 0; i < files.length; i++)
            if (files[i] != null)
               write(outputFile(outDir, files[i]), files[i]);
      }
      frame.dispose();
      return files;
   }

   static File outputFile(File outDir, TemplateFile tf)
   {
      return new File(outDir, tf.Name.replace('\\', File.separatorChar));
   }

   static void write(File f, TemplateFile tf) throws IOException
   {
      f.getAbsoluteFile().getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(f);
      try {
         out.write(tf.ContentByteArray != null ? tf.ContentByteArray : tf.Contents.getBytes());
      } finally {
         out.close();
      }
   }

   static Object call(Object wizard, String sMethod)
   {
      try {
         return wizard.getClass().getMethod(sMethod).invoke(wizard);
      } catch (Exception e) {
         throw new RuntimeException(sMethod + ": " + e, e);
      }
   }
}
