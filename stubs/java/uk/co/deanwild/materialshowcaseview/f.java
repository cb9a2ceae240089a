// Stand-in for the showcase listener (obfuscated name): told when a showcase shows and when it is dismissed.
package uk.co.deanwild.materialshowcaseview;

public interface f {
    void a(MaterialShowcaseView view);

    void b(MaterialShowcaseView view);
}
