package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A panel that shows its pages one at a time above a bar of Back, Next, Finish, Cancel and Help
 * buttons. Pages follow in the order they were added unless the controller names the next page
 * with setNextPage; Back retraces the pages actually shown. Every move is first put to the
 * controller's validatePage, then preparePage and pageShown run around the page change.
 */
public class Wizard extends Panel implements WizardInterface {

  public Wizard() {
    super.setLayout(new BorderLayout());
    pnlPages = new Panel();
    pnlPages.setLayout(cardLayout);
    super.add(pnlPages, BorderLayout.CENTER);
    Panel pnlButtons = new Panel();
    pnlButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 6, 8));
    ActionListener action = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (object == bPrevious)
          goPrevious();
        else if (object == bNext)
          goNext();
        else if (object == bFinish)
          finish();
        else if (object == bCancel)
          cancel();
        else if (object == bHelp)
          controller.validatePage(currentPage, null, SimpleWizardController.HELP);
      }
    };
    Button buttons[] = { bPrevious, bNext, bFinish, bCancel, bHelp };
    for (int i = 0; i < buttons.length; i++) {
      buttons[i].addActionListener(action);
      pnlButtons.add(buttons[i]);
    }
    super.add(pnlButtons, BorderLayout.SOUTH);
    controller = new SimpleWizardController(this);
    updateButtons();
  }

  /**
   * Adds a page after the pages already added. The first page added is the one shown.
   */
  public Component add(Component page) {
    pnlPages.add(page, String.valueOf(vPages.size()));
    vPages.addElement(page);
    if (currentPage == null) {
      currentPage = page;
      cardLayout.show(pnlPages, "0");
    }
    updateButtons();
    return page;
  }

  public void setWizardController(SimpleWizardController controller) {
    this.controller = controller;
  }

  public void setNextPage(Component page) {
    nextPage = page;
  }

  public void setNextEnabled(boolean bEnabled) {
    bNext.setEnabled(bEnabled);
  }

  public void setHelpButtonVisible(boolean bVisible) throws PropertyVetoException {
    bHelp.setVisible(bVisible);
    validate();
  }

  public boolean isPreviousEnabled() {
    return bPrevious.isEnabled();
  }

  public boolean isNextEnabled() {
    return bNext.isEnabled();
  }

  public boolean isFinishEnabled() {
    return bFinish.isEnabled();
  }

  public boolean isCancelEnabled() {
    return bCancel.isEnabled();
  }

  public boolean isHelpEnabled() {
    return bHelp.isEnabled() && bHelp.isVisible();
  }

  /**
   * The page Next leads to: the one named by setNextPage, else the one added after the current.
   */
  Component followingPage() {
    if (nextPage != null)
      return nextPage;
    int nIndex = vPages.indexOf(currentPage) + 1;
    return nIndex > 0 && nIndex < vPages.size() ? (Component) vPages.elementAt(nIndex) : null;
  }

  void goNext() {
    if (!controller.validatePage(currentPage, followingPage(), SimpleWizardController.NEXT))
      return;
    // The controller may have named the next page during validatePage, so look it up again.
    Component page = followingPage();
    if (page == null)
      return;
    vHistory.addElement(currentPage);
    showPage(page, SimpleWizardController.NEXT);
  }

  void goPrevious() {
    if (vHistory.isEmpty())
      return;
    Component page = (Component) vHistory.lastElement();
    if (!controller.validatePage(currentPage, page, SimpleWizardController.PREVIOUS))
      return;
    vHistory.removeElementAt(vHistory.size() - 1);
    showPage(page, SimpleWizardController.PREVIOUS);
  }

  void finish() {
    if (controller.validatePage(currentPage, null, SimpleWizardController.FINISH))
      controller.doFinish();
  }

  void cancel() {
    if (controller.validatePage(currentPage, null, SimpleWizardController.CANCEL))
      controller.doCancel();
  }

  void showPage(Component page, int direction) {
    nextPage = null;
    controller.preparePage(page, direction);
    currentPage = page;
    cardLayout.show(pnlPages, String.valueOf(vPages.indexOf(page)));
    updateButtons();
    validate();
    controller.pageShown(page);
  }

  /** Back needs a page to return to, Next a page to go to; Finish is offered on the last page. */
  void updateButtons() {
    bPrevious.setEnabled(!vHistory.isEmpty());
    boolean bMore = followingPage() != null;
    bNext.setEnabled(bMore);
    bFinish.setEnabled(currentPage != null && !bMore);
  }

  Panel pnlPages;
  CardLayout cardLayout = new CardLayout();
  Button bPrevious = new Button("< Back");
  Button bNext = new Button("Next >");
  Button bFinish = new Button("Finish");
  Button bCancel = new Button("Cancel");
  Button bHelp = new Button("Help");
  Vector vPages = new Vector();
  Vector vHistory = new Vector();
  Component currentPage;
  Component nextPage;
  SimpleWizardController controller;
}
