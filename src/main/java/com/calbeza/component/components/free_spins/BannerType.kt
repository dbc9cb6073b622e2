package com.calbeza.component.components.free_spins

/**
 * The kind of free-spins banner, by the number the offers service gives it (its offerType).
 */
class BannerType(val type: Int)
