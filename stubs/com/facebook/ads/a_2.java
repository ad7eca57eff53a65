/*
 * Stand-in for an ad of a second ad service, which no registry here serves.
 */
package com.facebook.ads;

public interface a_2 {
}
