/*
 * Declares one custom permission name as a constant string.
 */
package com.tencent.tmgp.lhq;

public final class Manifest {
    public static final class permission {
        public static final String SENDMAIL="oem.permission.SENDMAIL";
    }
}
