package symantec.itools.awt;

import java.awt.Component;

/**
 * What a wizard controller may ask of and do to its wizard: read the live state of the buttons,
 * enable Next, and choose the page that the next Next shows.
 */
public interface WizardInterface {
  /** Enables or disables the Next button. */
  public void setNextEnabled(boolean bEnabled);

  /** Sets the page that the next press of Next shows in place of the following page. */
  public void setNextPage(Component page);

  public boolean isPreviousEnabled();

  public boolean isNextEnabled();

  public boolean isFinishEnabled();

  public boolean isCancelEnabled();

  public boolean isHelpEnabled();
}
