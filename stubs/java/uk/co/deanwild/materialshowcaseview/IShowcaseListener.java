// Stand-in for the showcase listener: told when a showcase shows and when it is dismissed.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView view);

    void onShowcaseDismissed(MaterialShowcaseView view);
}
