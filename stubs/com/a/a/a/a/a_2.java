// Stand-in for the Baofoo device-fingerprint SDK's result listener (obfuscated com.a.a.a.a.a_2), which no registry
// serves.
package com.a.a.a.a;

public interface a_2 {
    void respSuccess(String success);

    void respError(String msg);
}
