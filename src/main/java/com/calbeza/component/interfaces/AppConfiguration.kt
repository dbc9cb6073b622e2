package com.calbeza.component.interfaces

/**
 * The configuration of a market the app is built for (see ProductConfiguration).
 */
interface AppConfiguration : ProductConfiguration
