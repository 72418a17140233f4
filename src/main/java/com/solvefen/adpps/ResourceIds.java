/*
 * Groups fixed int resource ids under the library's package, one nested class per resource kind:
 * drawable, layout, mipmap, string and view.
 */
package com.solvefen.adpps;

/**
 * The ids are literal numbers rather than references to R, so they do not follow changes to the
 * resource table.
 */
public final class ResourceIds {
    public final static class DrawableIds {
        public final static int firstDrawableId = 2131230746;
        public final static int secondDrawableId = 2131230764;
    }

    public final static class LayoutIds {
        public final static int layoutId = 2131558611;
    }

    public final static class MipmapIds {
        public final static int mipmapId = 2131165318;
    }

    public final static class StringIds {
        public final static int stringId = 2131492893;
    }

    public final static class ViewIds {
        public final static int firstViewId = 2131361828;
        public final static int secondViewId = 2131361850;
        public final static int thirdViewId = 2131361854;
    }
}
