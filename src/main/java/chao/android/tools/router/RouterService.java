/*
 * Declares an empty package-private interface with no methods or constants.
 */
package chao.android.tools.router;

interface RouterService {
}
