/*
 * Stand-in for the shake-detector library's listener, which no registry here serves.
 * a() is called once for each detected shake gesture.
 */
package com.a.a.a.a;

public interface b {
    void a();
}
