/*
 * Stand-in for an ad error of a second ad service, which no registry here serves.
 */
package com.facebook.ads;

public class b_2 {
}
