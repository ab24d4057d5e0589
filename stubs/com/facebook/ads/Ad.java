// Stand-in for Facebook Audience Network (ad services are not rebuilt here): what a listener is told about.
package com.facebook.ads;

public interface Ad {}
