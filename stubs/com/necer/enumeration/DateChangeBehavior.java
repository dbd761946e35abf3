// Stands in for NCalendar's com.necer.enumeration.DateChangeBehavior (not served): why the date changed.
package com.necer.enumeration;

public enum DateChangeBehavior { INITIALIZE, CLICK, PAGE }
