/*
 * Holds one custom permission name as a string constant, nested like generated permission
 * constants.
 */
package com.game.hcrzzyc;

public final class Manifest {
    public static final class permission {
        /**
         * 穿山甲
         */
        public static final String TT_PANGOLIN = "com.game.hcrrylm.mi.openadsdk.permission.TT_PANGOLIN";
    }

}
