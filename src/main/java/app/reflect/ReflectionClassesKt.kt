/*
 * Maps a KClass to its Java class, swapping a primitive such as int for its boxed wrapper such as
 * Integer.
 */
package app.reflect

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toPrimitiveWrapperClass(): Class<T> {
   // The cast throws for KClass implementations that are not a ClassReference.
   val clazz = (this as ClassReference).jClass
   if(clazz.isPrimitive) {
      return when(clazz.name) {
         "boolean" -> Boolean::class.javaObjectType
         "byte" -> Byte::class.javaObjectType
         "char" -> Char::class.javaObjectType
         "short" -> Short::class.javaObjectType
         "int" -> Int::class.javaObjectType
         "long" -> Long::class.javaObjectType
         "float" -> Float::class.javaObjectType
         "double" -> Double::class.javaObjectType
         "void" -> Void::class.javaObjectType
         else -> clazz
      } as Class<T>
   }
   return clazz as Class<T>
}
