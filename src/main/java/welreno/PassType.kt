/*
 * Declares the two pass kinds, ticket and free time, with no behavior attached.
 */
package welreno

enum class PassType {
    TICKET,
    FREE_TIME;
}
