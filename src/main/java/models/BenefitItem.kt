/*
 * Pairs a benefit title with the drawable resource id of its icon.
 */
package models

class BenefitItem(val title: String, val icon: Int)
