package eu.dalrevio.powietrzewopolu

/**
 * Browsers do not send the part after # to the server, so only page scripts see the key.
 */
const val MAP_URL = "https://map-app.example/city/#key=YOUR_MAP_KEY"
