/*
 * Stand-in for the ad listener of a second ad service, which no registry here serves.
 */
package com.facebook.ads;

public interface q {

    void a(a_2 ad);

    void a(a_2 ad, b_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
