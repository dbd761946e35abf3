/*
 * Declares an empty class with no fields or members.
 */
package unnamed

class ReportIpBean
