// Stand-in for FlycoTabLayout listener.CustomTabEntity under its obfuscated name (a.a_2), which no registry serves:
// the same type as com.flyco.tablayout.listener.CustomTabEntity.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.CustomTabEntity;

public interface a_2 extends CustomTabEntity {
}
