package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's native interface: the engine is not rebuilt here. */
public class FlutterJNI {
}
