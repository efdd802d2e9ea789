#!/usr/bin/env bash
# Runs in process-classes, after kotlinc and javac: generates the Dagger component that App_HiltComponents.java
# declares and compiles it with App_HiltComponents.java and Hilt_App.java (the main javac leaves those two out).
# dagger-compiler reads the compiled @Module classes (given to javac by name) and writes their factories and the
# component; a generated class that the tree already holds (committed generated code) is dropped, so each class
# is built once. Skipped while App_HiltComponents.java is not among the compiled parts.
# usage: tools/dagger.sh TARGET_DIR JAVA_HOME COMPILE_CLASSPATH PROCESSOR_PATH
set -euo pipefail
T=$1; JAVAC=$2/bin/javac; CP=$T/classes:$3; PP=$4
SRC=$T/selected-src/com/soldevik/guestapp; D=$T/dagger
# the classes of the previous run go, so that they are generated afresh
[ -f $D/classes.lst ] && (cd $T/classes && xargs -r rm -f < $D/classes.lst)
rm -rf $D
[ -f $SRC/App_HiltComponents.java ] || { echo "dagger: App_HiltComponents.java is not compiled; no component"; exit 0; }
mkdir -p $D/gen $D/proc $D/out
(cd $T/classes && grep -rl --include='*.class' 'Ldagger/Module;' com/soldevik | grep -v '^com/soldevik/guestapp/App_HiltComponents' \
  | sed 's/\.class$//; s|[/$]|.|g' | sort) > $D/modules.txt
echo "dagger: $(wc -l < $D/modules.txt) modules"
"$JAVAC" -J-Xmx1536m -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath "$PP" -cp "$CP" \
  -Adagger.fastInit=enabled -s $D/gen -d $D/proc $SRC/App_HiltComponents.java $SRC/Hilt_App.java $(cat $D/modules.txt)
(cd $D/gen && find . -name '*.java') | while read -r f; do
  if [ -f "$T/classes/${f%.java}.class" ]; then rm "$D/gen/$f"; fi
done
"$JAVAC" -J-Xmx1536m -proc:none -nowarn -cp "$CP" -d $D/out $SRC/App_HiltComponents.java $SRC/Hilt_App.java $(find $D/gen -name '*.java')
(cd $D/out && find . -name '*.class' > ../classes.lst && cp -r . $T/classes/)
echo "dagger: $(wc -l < $D/classes.lst) classes"
