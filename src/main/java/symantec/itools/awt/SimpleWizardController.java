package symantec.itools.awt;

import java.awt.Component;

/**
 * Controller that a Wizard consults on every button: validatePage may refuse a move, preparePage
 * and pageShown run around each page change, doFinish and doCancel end the wizard. Subclasses
 * override what they need; by default a move is allowed when its button is enabled.
 */
public class SimpleWizardController {
  /** Direction codes passed to validatePage and preparePage. */
  public static final int PREVIOUS = 0;
  public static final int NEXT = 1;
  public static final int FINISH = 2;
  public static final int CANCEL = 3;
  public static final int HELP = 4;

  protected WizardInterface wizard;

  public SimpleWizardController(WizardInterface wizard) {
    this.wizard = wizard;
  }

  /**
   * Called before a move away from existing (next is the page that would be shown, or null for
   * Finish, Cancel and Help). Returning false keeps the current page.
   */
  public boolean validatePage(Component existing, Component next, int direction) {
    switch (direction) {
      case PREVIOUS :
        return isPreviousEnabled();
      case NEXT :
        return isNextEnabled();
      case FINISH :
        return isFinishEnabled();
      case CANCEL :
        return isCancelEnabled();
      case HELP :
        return isHelpEnabled();
    }
    return false;
  }

  /** Called before page is shown, coming in the given direction. */
  public void preparePage(Component page, int direction) {
  }

  /** Called once page is shown and the buttons are set for it. */
  public void pageShown(Component page) {
  }

  public void doFinish() {
  }

  public void doCancel() {
  }

  public boolean isPreviousEnabled() {
    return wizard.isPreviousEnabled();
  }

  public boolean isNextEnabled() {
    return wizard.isNextEnabled();
  }

  public boolean isFinishEnabled() {
    return wizard.isFinishEnabled();
  }

  public boolean isCancelEnabled() {
    return wizard.isCancelEnabled();
  }

  public boolean isHelpEnabled() {
    return wizard.isHelpEnabled();
  }
}
