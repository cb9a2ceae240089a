// Stand-in for ButterKnife's Unbinder: a binding clears its views in unbind.
package butterknife;

/**
 * Has no EMPTY constant, unlike ButterKnife's Unbinder.
 */
public interface Unbinder {
    void unbind();
}
