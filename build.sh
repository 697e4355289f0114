set -e
mvn -q dependency:build-classpath -Dmdep.outputFile=target/d
for a in com.google.android.material:material:1.2.1 me.relex:circleindicator:2.1.6 androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0
do mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=target/aar
done
cp $(tr : '\n' <target/d | grep aar$) target/aar
for a in target/aar/*.aar
do d=${a%.aar}; unzip -qo $a -d $d; mkdir -p $d/res; unzip -qo $d/classes.jar -d target/classes
S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)"
done
find target/aar -path '*/res/*.xml' | xargs sed -i 's/<id /<item type="id" /g'
mkdir -p target/r
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J target/r -F target/app.apk
javac -d target/classes -cp $(cat target/d) $(find target/r stubs -name '*.java')
mvn -B test
