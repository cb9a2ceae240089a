// Stand-in for the showcase listener under its real name; the builders take it as an f.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener extends f {
}
