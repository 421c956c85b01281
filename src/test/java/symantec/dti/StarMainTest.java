package symantec.dti;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** StarMain opens its credits window, which closes when its "x" is clicked. */
public class StarMainTest {

  @Test
  public void creditsWindowClosesOnItsCloseBox() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      StarMain.main(new String[0]);
      Robot robot = new Robot();
      ScrollingNames names = null;
      for (int i = 0; i < 100 && (names == null || !names.closeButton.isShowing()); i++) {
        robot.delay(50);
        for (Window w : Window.getWindows()) {
          if (w.isShowing() && w.getComponentCount() == 1 && w.getComponent(0) instanceof ScrollingNames) {
            names = (ScrollingNames) w.getComponent(0);
          }
        }
      }
      assertNotNull(names);
      Window credits = (Window) names.getParent();
      assertTrue(credits.getOwner() instanceof StarMain);
      // Thread.stop() in the close handler can leave the AWT lock held when the animation thread
      // is stopped while it paints, so the click comes while that thread sleeps.
      names.setDelay(60000);
      robot.delay(300);
      credits.toFront();
      robot.waitForIdle();
      Point p = names.closeButton.getLocationOnScreen();
      robot.mouseMove(p.x + names.closeButton.getWidth() / 2, p.y + names.closeButton.getHeight() / 2);
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      for (int i = 0; i < 100 && credits.isDisplayable(); i++) {
        robot.delay(50);
      }
      robot.waitForIdle();   // the close handler prints after it disposes
      assertFalse(credits.isDisplayable());
      assertFalse(credits.getOwner().isDisplayable());
    } finally {
      System.setOut(old);
    }
    assertTrue(bytes.toString().contains("the end"));
  }

  @Test
  public void namesPaintWithASpacingOfZero() throws Exception {
    Frame f = new Frame();
    ScrollingNames names = new ScrollingNames();
    names.setNames(new String[] {"a", "b", "c"});
    f.add(names);
    f.setSize(200, 150);
    f.setVisible(true);
    try {
      Robot robot = new Robot();
      robot.waitForIdle();
      // the thread draws one frame, then the text lies above the panel while it sleeps
      names.setSpacing(0);
      names.setIncrement(1000);
      names.setDelay(60000);
      names.start();
      robot.delay(1000);
      Thread painter = new Thread(() -> names.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics()));
      painter.setDaemon(true);
      painter.start();
      painter.join(5000);
      assertFalse(painter.isAlive());
    } finally {
      names.stop();
      f.dispose();
    }
  }
}
