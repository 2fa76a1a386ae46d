/*
 * Declares a gate that a presenter pushes its view into and later closes, and finds a concrete
 * gate by reflection from a naming rule.
 */
package com.dorrora.android.mvp;

public abstract class GatedView<T extends PresenterView> {

    public abstract void sendData(T target);

    public abstract void stopData();

    @SuppressWarnings("unchecked")
    public static <T> T generateGatedView(Class<T> view) {

        // For example, a type nested in LoginPresenter in package com.x yields
        // com.x.GatedLoginView; a top-level argument has no enclosing class, so this throws
        // NullPointerException.
        String gatedViewClassName = String.format(
                view.getPackage().getName() + ".Gated%sView",
                view.getEnclosingClass().getSimpleName().replace("Presenter", ""));

        Object gatedView;
        try {
            gatedView = Class
                    .forName(gatedViewClassName)
                    .newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as a missing class or no accessible no-arg constructor, is
            // rethrown unchecked.
            throw new RuntimeException(ex);
        }
        return (T) gatedView;
    }
}
